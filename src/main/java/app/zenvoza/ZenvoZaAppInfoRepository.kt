package app.zenvoza

import app.dao.ZeroRatedAppDao

/**
 * Holds the DAO for zero-rated app records and implements ZenvoZaStoreHolder.
 */
class ZenvoZaAppInfoRepository(
  val zenvoZaAppInfoDAO: ZeroRatedAppDao
) : ZenvoZaStoreHolder
