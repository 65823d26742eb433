// Stands for Firebase Crashlytics' FirebaseCrashlytics and its core (not served): it keeps only the
// data-collection opt-in (kc.CollectionArbiter); no report is made or sent.
package gc

import kc.CollectionArbiter
import xb.AppRegistry

class CrashReporter(app: AppRegistry) {
    @JvmField
    val core = Core(CollectionArbiter(app))

    class Core(@JvmField val collectionArbiter: CollectionArbiter)
}
