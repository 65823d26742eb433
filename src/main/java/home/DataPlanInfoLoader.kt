package home

typealias DataPlanInfoLoader = app.dataplan.DataPlanManager
