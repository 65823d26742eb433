package u5

import androidx.room.RoomSQLiteQuery

/** R8's name for Room's RoomSQLiteQuery: a pooled query with its bound arguments. */
class b0_2(val query: RoomSQLiteQuery) {

    /** bindLong */
    fun L(index: Int, value: Long) = query.bindLong(index, value)

    companion object {
        /** RoomSQLiteQuery.acquire(sql, argumentCount) */
        @JvmStatic
        fun a(argumentCount: Int, sql: String): b0_2 = b0_2(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
