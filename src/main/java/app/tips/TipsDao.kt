package app.tips

import oh.mypackage.hasnoname.database.MyDatabase

/** Room's implementation of DataSavingTipsTableDao over the database it queries. */
class TipsDao(val database: MyDatabase) : DataSavingTipsTableDao
