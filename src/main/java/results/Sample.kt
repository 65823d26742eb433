package results

typealias Sample = model.PingSample
