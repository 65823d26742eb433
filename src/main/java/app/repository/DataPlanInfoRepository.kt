package app.repository

typealias DataPlanInfoRepository = planrepository.DataPlanInfoRepository
