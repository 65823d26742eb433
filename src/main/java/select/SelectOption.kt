package select

import model.Option

/** An option selector's choice: hands the option's id to the selector's callback. */
class SelectOption(private val kind: Int, private val onSelectedOptionIdChange: (Any?) -> Any?, private val option: Option) : () -> Unit {
    override fun invoke() {
        onSelectedOptionIdChange(option.id)
    }
}
