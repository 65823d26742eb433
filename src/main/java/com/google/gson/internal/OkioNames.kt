package com.google.gson.internal

import okio.Buffer

// okio's Buffer member under the name e_2 calls.

internal fun Buffer.write(byteString: bytes.ByteString): Buffer = write(byteString.bytes)
