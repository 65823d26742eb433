// Stands for UMP's ConsentRequestParameters (not served): the update request's parameters (none are set).
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
