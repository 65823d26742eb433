package app.repository

typealias AppsRepository = apps.AppsRepository
