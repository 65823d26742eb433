package usage

typealias DetailsInfo = app.model.DetailsInfo
