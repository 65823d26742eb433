package u5

/** R8's name for Room's RoomDatabase. */
typealias y_2 = androidx.room.RoomDatabase
