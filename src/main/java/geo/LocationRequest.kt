package geo

typealias LocationRequest = app.location.LocationProvider
