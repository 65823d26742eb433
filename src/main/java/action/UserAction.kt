package action

typealias UserAction = app.model.UserAction
