package app.tips

/** DATA_SAVING_TIPS_TABLE, as MyDatabase hands it out. */
interface DataSavingTipsTableDao
