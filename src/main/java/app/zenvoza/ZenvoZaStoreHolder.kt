package app.zenvoza

/** Holds the zero-rated apps of the data plans. */
interface ZenvoZaStoreHolder
