package plans

typealias PlanRepository = planrepository.DataPlanInfoRepository
