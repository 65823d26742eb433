package billing

typealias PremiumStatus = premium.PremiumFlags
