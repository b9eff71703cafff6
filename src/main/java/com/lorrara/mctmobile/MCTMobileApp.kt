/*
 * Root composable that, inside the app theme, shows the session route or the login route depending
 * on the session view model's lifecycle-aware login state.
 */
package com.lorrara.mctmobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.ui.SessionViewModel
import com.lorrara.mctmobile.ui.home.SessionRoute
import com.lorrara.mctmobile.ui.login.LoginRoute
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

@Composable
fun MainEntry() {
    val isLogin by rememberStateWithLifecycle(hiltViewModel<SessionViewModel>().loginState)

    MCTComposeTheme {
        if (isLogin) SessionRoute() else LoginRoute()
    }
}
