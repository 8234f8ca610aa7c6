package unnamed

enum class RiskLevel { DOWN, FLAT, UP }
