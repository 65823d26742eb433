package usage

typealias NetworkSelectAction = app.model.NetworkSelectAction
typealias LoadNetworkAction = app.model.LoadNetworkAction
