package sdkinfo

/** The Android SDK level read through reflection (Kotlin's ReflectSdkVersion): null off Android. */
object BuildVersion {
    @JvmField
    val sdkVersion: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
