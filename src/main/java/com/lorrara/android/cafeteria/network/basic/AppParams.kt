package com.lorrara.android.cafeteria.network.basic

import com.lorrara.android.cafeteria.projecttype.ProjectType

/**
 * Which app build sends the requests; sent with every request.
 */
data class AppParams(
    val productType: ProjectType,
    val branchName: String,
    val commitHash: String,
)
