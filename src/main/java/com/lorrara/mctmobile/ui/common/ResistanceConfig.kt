/*
 * Maps an overflow distance to a damped offset, with separate strength factors for negative and
 * positive overflow.
 */
package com.lorrara.mctmobile.ui.common

import kotlin.math.PI
import kotlin.math.sin

class ResistanceConfig(
    val basis: Float,
    val factorAtMin: Float = 10f,
    val factorAtMax: Float = 10f
) {
    /**
     * Overflow is clamped to plus or minus basis and passed through a quarter sine, so the result
     * never exceeds basis/factor. For example, basis 100, factor 10 and overflow 50 give
     * 10·sin(π/4) ≈ 7.07. Zero overflow uses factorAtMax, and a zero factor returns 0.
     */
    fun computeResistance(overflow: Float): Float {
        val factor = if (overflow < 0f) factorAtMin else factorAtMax
        if (factor == 0f) return 0f
        val raw = (overflow / basis).coerceIn(-1f, 1f)
        return basis / factor * sin(raw * PI.toFloat() / 2)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResistanceConfig) return false
        return basis == other.basis && factorAtMin == other.factorAtMin && factorAtMax == other.factorAtMax
    }

    override fun hashCode(): Int {
        var result = basis.hashCode()
        result = 31 * result + factorAtMin.hashCode()
        result = 31 * result + factorAtMax.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResistanceConfig(basis=$basis, factorAtMin=$factorAtMin, factorAtMax=$factorAtMax)"
    }
}
