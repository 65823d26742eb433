package io.source

import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Source that copies every byte it reads into [buffer]. A failed read, or closing before the
 * stream was fully discarded, aborts [cancelHandler]; reaching the end closes [buffer].
 */
class CancelOnTimeoutSource(
  private val source: BufferedSource,
  private val cancelHandler: oo.f_2,
  private val buffer: BufferedSink
) : Source {

  /**
   * Ensures a() or buffer.close() runs at most once, whichever end comes first.
   */
  private var finished = false

  override fun close() {
    if (!finished && !po.b_2.h(this, TimeUnit.MILLISECONDS)) {
      finished = true
      cancelHandler.a()
    }

    // The source is closed on every path, even after finishing.
    source.close()
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    val read: Long
    try {
      read = source.read(sink, byteCount)
    } catch (e: IOException) {
      if (!finished) {
        finished = true
        cancelHandler.a()
      }

      // Rethrown after the handler runs so the caller still sees the failure.
      throw e
    }

    if (read == -1L) {
      if (!finished) {
        finished = true
        buffer.close()
      }
      return -1L
    }

    val sinkBufferCopy = buffer.buffer
    // sink may already hold bytes, so only the newly read tail is copied: with 100 bytes before
    // and 20 read, offsets 100 to 119.
    sink.copyTo(sinkBufferCopy, sink.size - read, read)
    buffer.emitCompleteSegments()

    return read
  }

  override fun timeout(): Timeout {
    return source.timeout()
  }
}
