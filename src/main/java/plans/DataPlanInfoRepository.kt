package plans

typealias DataPlanInfoRepository = planrepository.DataPlanInfoRepository
