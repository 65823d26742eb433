package x4

/**
 * R8's name for datastore-preferences' preferencesDataStore delegate (not served to this build): [a] is the store's
 * name, which names its file (datastore/<a>.preferences_pb under the app's files).
 */
class b_2(@JvmField val a: String)
