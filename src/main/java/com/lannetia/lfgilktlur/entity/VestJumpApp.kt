/*
 * Holds one app entry (an icon drawable, a name and an address). It is serializable so it can be
 * carried in an Intent or Bundle.
 */
package com.lannetia.lfgilktlur.entity

import androidx.annotation.DrawableRes
import java.io.Serializable

data class VestJumpApp(
    @DrawableRes val icon: Int,
    val name: String,
    val url: String
) : Serializable
