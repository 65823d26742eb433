package sl

/** R8's name for kotlinx.serialization-json's JsonNames annotation. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias v_2 = kotlinx.serialization.json.JsonNames
