package com.renvivex.sports.fantasy.repository.datatable

import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.repository.DataOrError

/**
 * Gives callers a DataOrError instead of a raw HTTP response when fetching table data.
 */
interface DataTableRepository {
    /**
     * Retrieves a dummy data table from the API based on the provided request parameters.
     *
     * @param request The request object containing the parameters for fetching the data table.
     * @return A [DataOrError] wrapping the fetched [DataTable].
     */
    suspend fun getDummyDataTable(request: DummyDataTableRequest): DataOrError<DataTable>
}
