package m5

import androidx.navigation.NavType

/**
 * R8's name for navigation's NavType (its companion's types); only the types the code reads. Which is
 * which follows the arguments the routes give them: the uid (b), the system-app flag (h), the rest text (j).
 */
object n0_2 {
    @JvmField
    val b: NavType<Int> = NavType.IntType

    @JvmField
    val h: NavType<Boolean> = NavType.BoolType

    @JvmField
    val j: NavType<String?> = NavType.StringType
}
