/*
 * Connects the login view model to a stateless screen. LoginRoute reads the typed account and
 * password from the view model's states and writes each edit back. LoginScreen lays out the title,
 * two text fields and the login button inside MCTScreen. LoginScreen holds no state of its own, so
 * it can be shown with fixed values and no model.
 */
package com.lorrara.mctmobile.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.common.AppendEngText
import com.lorrara.mctmobile.ui.common.InteractiveAreaButton
import com.lorrara.mctmobile.ui.common.InteractiveAreaButtonDefault
import com.lorrara.mctmobile.ui.common.MCTScreen
import com.lorrara.mctmobile.ui.common.MCTViewModel
import com.lorrara.mctmobile.ui.common.mcOutLineTextFieldColors
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * The login screen. The typed account and password live in the view model; a refused login shows
 * its message in the screen's snackbar, and a successful one changes the login state, which swaps
 * this route for the session.
 */
@Composable
fun LoginRoute() {
    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so the typed values
    // outlast recomposition and configuration changes.
    val viewModel: LoginViewModel = hiltViewModel()
    // Reading .value here subscribes the route to both states. Each edit written back by the
    // callbacks then recomposes the screen with the new text.
    LoginScreen(
        username = viewModel.username.value,
        password = viewModel.password.value,
        onUsernameChange = { viewModel.username.value = it },
        onPasswordChange = { viewModel.password.value = it },
        onLogin = { viewModel.login() },
        model = viewModel
    )
}

/**
 * The login button is enabled only once both fields hold text.
 */
@Composable
fun LoginScreen(
    username: String,
    password: String,
    onUsernameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLogin: () -> Unit,
    model: MCTViewModel? = null
) {
    MCTScreen(model = model) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppendEngText(
                text = "MCT",
                spacing = 8.dp,
                appendTextStyle = MCTComposeTheme.sonnetTypography.displaySmall,
                color = MCTComposeTheme.colors.primary
            ) {
                Text(
                    text = stringResource(R.string.app_name),
                    color = MCTComposeTheme.colors.onBackgroundHigh,
                    style = MCTComposeTheme.typography.titleLarge
                )
            }
            Spacer(Modifier.height(32.dp))
            // The field shows exactly the value passed in and reports edits through its callback.
            // If the callback did not write back, typing would leave the field unchanged.
            OutlinedTextField(
                value = username,
                onValueChange = onUsernameChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.username)) },
                singleLine = true,
                colors = mcOutLineTextFieldColors()
            )
            Spacer(Modifier.height(16.dp))
            // Masked on screen and asking for a password keyboard; the state still holds the plain
            // text.
            OutlinedTextField(
                value = password,
                onValueChange = onPasswordChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.password)) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                colors = mcOutLineTextFieldColors()
            )
            Spacer(Modifier.height(32.dp))
            // The two checks differ: a username of only spaces counts as empty, but a password of
            // only spaces enables the button. Until both pass, the button shows its disabled
            // colours and ignores taps.
            InteractiveAreaButton(
                onClick = onLogin,
                status = MCTComposeTheme.interactiveAreas.primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = username.isNotBlank() && password.isNotEmpty(),
                shape = MCTComposeTheme.shapes.large,
                contentColor = InteractiveAreaButtonDefault.contentColor(
                    MCTComposeTheme.colors.onPrimary
                )
            ) {
                // Takes the onPrimary content colour and the large button style that
                // InteractiveAreaButton provides.
                Text(text = stringResource(R.string.login))
            }
        }
    }
}
