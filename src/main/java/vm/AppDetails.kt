package vm

typealias AppDetails = lm.AppDetails
