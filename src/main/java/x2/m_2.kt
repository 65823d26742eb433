package x2

import androidx.compose.ui.text.input.ImeAction

/** R8's name for Compose UI's ImeAction, made from its value (the class keeps its constructor private: its box-impl). */
fun m_2(value: Int): ImeAction =
    ImeAction::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value) as ImeAction
