package app.speedtest.type

/** Which half of a speed test a result item shows. */
enum class TestType {
    DOWNLOAD,
    UPLOAD
}
