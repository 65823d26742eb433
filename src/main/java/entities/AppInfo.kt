package entities

typealias AppInfo = zeroratedapps.AppInfo
