package com.google.gson.internal

import okio.Buffer
import okio.ByteString

// okio's Buffer members under the names the frame logger in e_2 calls.

internal fun Buffer.readPrefix(byteCount: Int): ByteString = readByteString(byteCount.toLong())

internal fun Buffer.readAll(): ByteString = readByteString()

internal fun Buffer.write(byteString: bytes.ByteString): Buffer = write(byteString.bytes)
