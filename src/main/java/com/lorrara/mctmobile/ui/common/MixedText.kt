/*
 * Renders a string as a row of Text pieces, one per run of consecutive characters that Char.type
 * classifies alike, with priceStyle for WESTERN runs and style for the rest. MixedText first
 * splits the text into MixedString runs, then places them in a ConstraintLayout, chaining each
 * piece to the end of the previous one and aligning baselines so runs in different styles share a
 * line.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun MixedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    priceStyle: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified
) {
    // Split the text into runs of consecutive characters of the same type
    val mixedStringList: MutableList<MixedString> = mutableListOf()
    var textType: TextType
    var nextTextType: TextType
    val stringBuilder = StringBuilder()
    // The loop stops before the last index so text[i + 1] stays in range, and a run closes
    // whenever the next character's type differs; for "ab中", "ab" closes at i = 1 and "中" is left
    // for the tail step.
    for (i in 0 until text.lastIndex) {
        textType = text[i].type()
        nextTextType = text[i + 1].type()
        stringBuilder.append(text[i])
        if (textType != nextTextType) {
            mixedStringList.add(MixedString(stringBuilder.toString(), textType))
            stringBuilder.clear()
        }
    }
    // Empty text has no last character and yields no runs.
    if (text.isNotEmpty()) {
        textType = text[text.lastIndex].type()
        stringBuilder.append(text[text.lastIndex])
        mixedStringList.add(MixedString(stringBuilder.toString(), textType))
    }

    ConstraintLayout(modifier = modifier) {
        val refs = mixedStringList.map { createRef() }
        refs.forEachIndexed { index, ref ->
            val modifier = Modifier.constrainAs(ref) {
                when (index) {
                    // Only the first run is pinned to the parent's top and bottom, so it sets the
                    // row's vertical position.
                    0 -> {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    else -> {
                        // Later runs share the baseline of the previous run
                        baseline.linkTo(refs[index - 1].baseline)
                    }
                }
                start.linkTo(if (index == 0) parent.start else refs[index - 1].end)
            }
            Text(
                text = mixedStringList[index].content,
                modifier = modifier,
                color = color,
                style = if (mixedStringList[index].type == TextType.WESTERN) priceStyle else style
            )
        }
    }
}

/**
 * Digits, characters whose isUpperCase or isLowerCase is true, whitespace and characters in
 * MixedString.symbolArray are WESTERN; every other character is CHINESE.
 */
fun Char.type(): TextType = when {
    isDigit() -> TextType.WESTERN
    isUpperCase() -> TextType.WESTERN
    isLowerCase() -> TextType.WESTERN
    isWhitespace() -> TextType.WESTERN
    this in MixedString.symbolArray -> TextType.WESTERN
    else -> TextType.CHINESE
}
