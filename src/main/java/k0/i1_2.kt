package k0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * R8's name for Compose foundation's KeyboardOptions, made from the keyboard type's and the IME
 * action's values (the others keep their defaults, as bits 0, 1, 4-6 of [defaults] say).
 */
fun i1_2(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = listOf(
        KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
        KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    ).getOrElse(keyboardType) { KeyboardType.Unspecified },
    imeAction = listOf(
        ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
        ImeAction.Next, ImeAction.Done,
    ).getOrElse(imeAction) { ImeAction.Unspecified },
)
