package premium

/** The premium flag under the name the about screen reads it by (its isPremium). */
typealias PremiumState = PremiumFlags
