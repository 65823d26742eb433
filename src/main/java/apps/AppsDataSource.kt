package apps

typealias AppsDataSource = AppsRepository
