/*
 * Holds five untyped slots that callers fill for different jobs: building an exception record or a
 * stack frame record, registering polymorphic serializers into a builder, or parsing a Server-Sent
 * Events stream line by line. Each job reads the slots with its own casts, so a slot must hold the
 * type that job expects or a ClassCastException follows. For event parsing, items must be a
 * StringBuilder, overflowCount the EventSource, type the retry Pattern and defaultValue the
 * current event type; processLine feeds processField and dispatches an event on each blank line.
 */
package app.sse

import app.common.Logger
import app.events.EventSource
import app.report.ExceptionRecord
import app.report.FrameRecord
import app.report.NestedException
import app.speedtest.SpeedTestSession
import kotlinx.serialization.KSerializer
import org.json.JSONObject
import ul.e_2
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

class MessageBuilder() {
    var type: Any? = null
    var symbol: Any? = null
    var items: Any? = null
    var defaultValue: Any? = null
    var overflowCount: Any? = null

    constructor(mode: Int) : this() {
        if (mode == 3) {
            type = null
            symbol = null
            items = null
            defaultValue = null
            overflowCount = null
        }
    }

    /**
     * Starts a serializer registration: the base class goes in type, and items gets an empty list
     * that addSerializer appends subclass and serializer pairs to.
     */
    constructor(baseClass: ClassReference) : this() {
        type = baseClass
        symbol = null
        items = ArrayList<Any?>()
    }

    /**
     * Needs the ClassReference constructor first; otherwise items is null or of another type and
     * the cast fails.
     */
    fun addSerializer(type: ClassReference, serializer: KSerializer<*>) {
        @Suppress("UNCHECKED_CAST")
        (items as MutableList<Any?>).add(
            Pair(
                type,
                serializer
            )
        )
    }

    /**
     * type, items and overflowCount are required, while symbol and defaultValue may be null; with
     * type and overflowCount unset the message reads "Missing required properties: type
     * overflowCount", since each name carries its own leading space.
     */
    fun buildStack(): ExceptionRecord {
        val missingProperties = buildList {
            if (type == null) {
                add(" type")
            }
            if (items == null) {
                add(" frames")
            }
            if (overflowCount == null) {
                add(" overflowCount")
            }
        }
        check(missingProperties.isEmpty()) { "Missing required properties:" + missingProperties.joinToString("") }
        return ExceptionRecord(
            type as String,
            symbol as String?,
            items as List<*>,
            defaultValue as NestedException?,
            overflowCount as Int
        )
    }

    /**
     * Same slots under frame names: type is pc, defaultValue is offset, overflowCount is
     * importance; only items, read as a nullable String, may be missing.
     */
    fun buildFrame(): FrameRecord {
        val missingProperties = buildList {
            if (type == null) {
                add(" pc")
            }
            if (symbol == null) {
                add(" symbol")
            }
            if (defaultValue == null) {
                add(" offset")
            }
            if (overflowCount == null) {
                add(" importance")
            }
        }
        check(missingProperties.isEmpty()) { "Missing required properties:" + missingProperties.joinToString("") }
        return FrameRecord(
            type as Long,
            symbol as String,
            items as String?,
            defaultValue as Long,
            overflowCount as Int
        )
    }

    /**
     * Registers the base serializer for the base class itself when symbol is set, then every
     * stored subclass pair under the base class in insertion order; the optional functions in
     * defaultValue and overflowCount then go with the base class to builder.b and builder.a.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildTo(builder: e_2) {
        val baseSerializer = symbol as KSerializer<*>?
        if (baseSerializer != null) {
            val baseClass = type as KClass<*>
            e_2.c(builder, baseClass, baseClass, baseSerializer)
        }
        for (pair in items as List<Pair<*, *>>) {
            val subclass = pair.first as KClass<Any>
            val serializer = pair.second as KSerializer<Any>
            val baseClass = type as KClass<*>
            e_2.c(builder, baseClass, subclass, serializer)
        }
        val defaultProvider = defaultValue as Function1<*, *>?
        if (defaultProvider != null) {
            builder.b(type as KClass<*>, defaultProvider)
        }
        val fallbackProvider = overflowCount as Function1<*, *>?
        if (fallbackProvider != null) {
            builder.a(type as KClass<*>, fallbackProvider)
        }
    }

    /**
     * Field names other than data, id, event and retry are ignored, as the SSE format specifies.
     */
    fun processField(field: String, value: String) {
        if (field == "data") {
            (items as StringBuilder).append(value)
            (items as StringBuilder).append('\n')
            return
        }
        if (field == "id") {
            (overflowCount as EventSource).lastEventId = value
            return
        }
        if (field == "event") {
            defaultValue = value
            return
        }
        if (field == "retry") {
            // toLong is reached only when the whole value matches the pattern held in type; any
            // other retry value is dropped.
            if ((type as Pattern).matcher(value).matches()) {
                val retryMs = value.toLong()

                Logger.log("SSE: onRetryTime(): milliseconds -> $retryMs")
            }
            return
        }
    }

    fun processLine(line: String?) {
        // An event is dispatched only if data was buffered; a blank line with no data leaves the
        // event type as it was.
        if (line == null || line.isEmpty()) { // Event trigger
            if ((items as StringBuilder).length == 0)
                return

            var jsonData: String = (items as StringBuilder).toString()
            if (jsonData.endsWith("\n")) {
                jsonData = jsonData.substring(0, jsonData.length - 1)
            }
            val eventSource = overflowCount as EventSource
            val handler = eventSource.handler
            val lastEventId = eventSource.lastEventId
            val eventType = defaultValue as String?
            try {
                // Non-JSON data, a missing totalBytesLoaded key or a session that is not a
                // SpeedTestSession all land in the catch, which logs the raw message instead.
                val jSONObject = JSONObject(jsonData)
                val i: Int = jSONObject.getInt("totalBytesLoaded")
                val session = handler.session as SpeedTestSession
                // The write happens under the session's monitor, so readers that synchronize on
                // the same session see a whole value.
                synchronized(session) { session.bytesLoaded = i.toLong() }
            } catch (exception: Exception) {
                Logger.log("@ SSE: onMessage(): id -> " + lastEventId + " | event -> " + eventType + " | msg -> " + jsonData)
            }
            (items as StringBuilder).setLength(0)
            // Clearing the buffer and resetting the type after each dispatch keeps one event's
            // data from leaking into the next; "message" is the SSE default event type.
            defaultValue = "message"
        } else if (line.startsWith(":")) { // Comment
            val comment: String = line.substring(1).trim { it <= ' ' }
            Logger.log("SSE: onComment(): comment -> $comment")
        } else { // Find field:value pair
            val colonPos: Int = line.indexOf(':')
            val field: String
            var value: String
            if (colonPos != -1) {
                field = line.substring(0, colonPos)
                // Exactly one space after the colon is dropped: "data: 5" gives "5", "data:  5"
                // gives " 5", and "data:" gives an empty value.
                value = if (colonPos + 1 < line.length) line.substring(
                    if (line[colonPos + 1] == ' ') colonPos + 2 else colonPos + 1
                ) else ""
            } else {
                // A line without a colon is a field name with an empty value, so a bare "data"
                // appends only a newline.
                field = line
                value = ""
            }
            processField(field, value)
        }
    }
}
