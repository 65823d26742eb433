package repository

typealias AppsDataSource = apps.AppsRepository
