package u5

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable

/** R8's name for room-ktx's CoroutinesRoom. */
object d_2 {
    /** CoroutinesRoom.execute outside a transaction: runs the query on Room's query executor. */
    @JvmStatic
    suspend fun <R> b(database: y_2, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, false, signal, callable)
}
