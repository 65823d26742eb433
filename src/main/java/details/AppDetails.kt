package details

typealias AppDetails = lm.AppDetails
