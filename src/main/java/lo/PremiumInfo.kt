package lo

typealias PremiumInfo = premium.PremiumFlags
