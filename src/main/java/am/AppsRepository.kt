package am

typealias AppsRepository = apps.AppsRepository
