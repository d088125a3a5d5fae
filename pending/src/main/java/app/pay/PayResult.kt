package app.pay

class PayResult(var resultStatus: Int, var message: String)
