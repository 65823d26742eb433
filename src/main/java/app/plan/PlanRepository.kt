package app.plan

typealias PlanRepository = planrepository.DataPlanInfoRepository
