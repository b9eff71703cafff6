/*
 * Wraps a paged list in an Accompanist pull-to-refresh container and appends a footer row that
 * reflects the paging load state. SwipeRefreshList ties the swipe gesture to refresh(), copies the
 * refresh load state into the spinner on each recomposition, and shows either the caller's empty
 * content or a LazyColumn of the caller's rows plus a footer. The small composables below draw
 * those footer rows as centred hint-coloured text, and the two error rows call the supplied retry
 * lambda when tapped.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * T only types the paging items; listContent supplies the item rows, and this function adds just
 * the footer after them.
 */
@Composable
fun <T : Any> SwipeRefreshList(
    modifier: Modifier = Modifier,
    listPadding: PaddingValues = PaddingValues(0.dp),
    collectAsLazyPagingItems: LazyPagingItems<T>,
    emptyContent: @Composable () -> Unit = { },
    listContent: LazyListScope.() -> Unit
) {

    // Starts false and is overwritten from the paging refresh state inside the content lambda, so
    // the spinner follows loads started by any source, not only a swipe.
    val swipeRefreshState = rememberSwipeRefreshState(false)
    // Remembered above the empty/list branch, so the scroll position survives the LazyColumn
    // leaving and re-entering composition.
    val listState = rememberLazyListState()

    SwipeRefresh(
        modifier = modifier,
        state = swipeRefreshState,
        onRefresh = { collectAsLazyPagingItems.refresh() },
    ) {
        swipeRefreshState.isRefreshing = collectAsLazyPagingItems.loadState.refresh is LoadState.Loading
        // A zero count, including the first load before any page arrives, shows the empty content
        // instead of the list, so no footer is drawn then.
        if (collectAsLazyPagingItems.itemCount <= 0) {
            emptyContent()
        } else {
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(listPadding)
            ) {
                listContent()
                // The footer follows the append state. NotLoading shows the end row, Loading the
                // loading row, and Error a retry row whose retry() re-attempts the failed load.
                // For example, if the third page fails, the rows already loaded stay and the
                // footer offers a retry.
                if (collectAsLazyPagingItems.loadState.append is LoadState.NotLoading) {
                    item { EndItem() }
                } else if (collectAsLazyPagingItems.loadState.append is LoadState.Loading) {
                    item { LoadingItem() }
                } else if (collectAsLazyPagingItems.loadState.append is LoadState.Error) {
                    item { ErrorMoreRetryItem { collectAsLazyPagingItems.retry() } }
                } else if (collectAsLazyPagingItems.loadState.refresh is LoadState.Error) {
                    if (collectAsLazyPagingItems.itemCount <= 0) {
                        item { ErrorContent { collectAsLazyPagingItems.retry() } }
                    } else {
                        item { ErrorMoreRetryItem { collectAsLazyPagingItems.retry() } }
                    }
                } else if (collectAsLazyPagingItems.loadState.refresh is LoadState.Loading) {
                    if (collectAsLazyPagingItems.itemCount > 0) {
                    }
                }
            }
        }
    }
}

/**
 * Full-width text; tapping anywhere on it calls retryClick.
 */
@Composable
fun ErrorContent(retryClick: () -> Unit) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { retryClick() },
        text = stringResource(R.string.paging_error),
        color = MCTComposeTheme.colors.onBackgroundHint,
        textAlign = TextAlign.Center,
        style = MCTComposeTheme.sonnetTypography.titleSmall
    )
}

/**
 * Same text, style and click as ErrorContent, inside a centred Column.
 */
@Composable
fun ErrorMoreRetryItem(retryClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { retryClick() },
            text = stringResource(R.string.paging_error),
            color = MCTComposeTheme.colors.onBackgroundHint,
            textAlign = TextAlign.Center,
            style = MCTComposeTheme.sonnetTypography.titleSmall
        )
    }
}

/**
 * Non-clickable row shown while the next page is loading.
 */
@Composable
fun LoadingItem() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.paging_loading),
        color = MCTComposeTheme.colors.onBackgroundHint,
        textAlign = TextAlign.Center,
        style = MCTComposeTheme.sonnetTypography.titleSmall
    )
}

/**
 * Non-clickable row shown when no page load is in progress.
 */
@Composable
fun EndItem() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.paging_end),
        color = MCTComposeTheme.colors.onBackgroundHint,
        textAlign = TextAlign.Center,
        style = MCTComposeTheme.sonnetTypography.titleSmall
    )
}
