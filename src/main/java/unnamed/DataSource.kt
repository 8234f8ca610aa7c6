package unnamed

import androidx.lifecycle.ViewModel

typealias ReportViewModel = DataSource

/** The statistics screen's view model. */
class DataSource : ViewModel()
