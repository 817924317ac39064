/*
 * Screen that shows the app's version name and the about text fetched through AboutViewModel.
 * onViewCreated first shows the loader and starts the request. It then observes the result: the
 * loader is hidden and tvAbout is filled with the returned data or, on failure, with the error
 * message. It also makes the back icon navigate up. The binding lives only between onCreateView
 * and onDestroyView.
 */
package com.raldevex.cmfri.survey.ui.fragment.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.raldevex.cmfri.survey.BuildConfig
import com.raldevex.cmfri.survey.databinding.FragmentAboutBinding
import com.raldevex.cmfri.survey.ui.viewmodel.AboutViewModel
import com.raldevex.cmfri.survey.utils.NetworkState
import com.raldevex.cmfri.survey.utils.showError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AboutFragment : Hilt_AboutFragment() {

    private var binding: FragmentAboutBinding? = null
    private val viewModel: AboutViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        handleEvents()
    }

    private fun initView() {
        binding?.apply {
            tvAppVersion.text = "Version ${BuildConfig.VERSION_NAME}"
            customLoader.show()
        }
        // Started after the loader is shown so the spinner covers the whole request;
        // observeViewModel runs right after, and LiveData still delivers a value set before
        // observing.
        viewModel.getAbout()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed and binding
        // is null.
        viewModel.aboutResponse.observe(viewLifecycleOwner) {
            binding?.customLoader?.hideAll()
            when (it) {
                is NetworkState.Success -> binding?.tvAbout?.text = it.value?.data
                is NetworkState.Failure -> {
                    showError(it.errorMessage)
                    binding?.tvAbout?.text = it.errorMessage
                }
            }
        }
    }

    private fun handleEvents() {
        binding?.ivBack?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment doesn't hold a destroyed view hierarchy.
        binding = null
    }
}
