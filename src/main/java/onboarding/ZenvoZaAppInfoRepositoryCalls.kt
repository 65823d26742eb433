package onboarding

import app.dao.ZeroRatedAppDao
import app.zenvoza.ZenvoZaAppInfoRepository

fun ZenvoZaAppInfoRepository.getDao(): ZeroRatedAppDao = zenvoZaAppInfoDAO
