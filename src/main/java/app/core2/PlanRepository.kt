package app.core2

typealias PlanRepository = planrepository.DataPlanInfoRepository
